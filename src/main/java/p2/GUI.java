package p2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

/**
 * clase para representar una interfaz gráfica para una partida del juego de Sudoku.
 * 
 * Esta clase se inicializa con un Sudoku,
 * que debe tener algunos números colocados en el tablero,
 * para saber cuáles están congelados.
 * 
 * Por lo demás, dibuja el tablero y gestiona el cursor con las flechas.
 * 
 * También permite escribir números que se validan mediante los métodos de la clase Sudoku.
 * 
 */
@SuppressWarnings("serial")
public class GUI extends JPanel
{
	private static final String TITULO	= "Sudoku - 12.1.2007";
	
	private static final int MARGEN		= 10;
	private static final int CELDA 		= 30;
	/**
	 * Nine cells of 30 pixels make a 270-pixel board; with a 10-pixel margin on each side the
	 * panel is 290 by 290.
	 */
	private static final int TABLERO	= 9*CELDA;
	private static final int ANCHO		= TABLERO + 2*MARGEN;
	private static final int ALTO		= TABLERO + 2*MARGEN; // = ANCHO
	
	/**
	 * Top-left corner of the board. Painting uses nwx and nwy, but the mouse mapping uses MARGEN,
	 * so both must stay equal.
	 */
	private int nwx	= MARGEN;
	private int nwy	= MARGEN;

	private Font myFont;
	
	private int		cursorX,
					cursorY;

	private Sudoku			sudoku;
	/**
	 * Indexed [x][y] (column, row), the same order as getValor(x, y). It is filled once in the
	 * constructor and never updated.
	 */
	private boolean[][]		congelados;
	
	/**
	 * Moves the board accepted, each {x, y, anterior, nuevo}. The first 'hechos' are on the
	 * board; the rest were taken back and can be done again.
	 */
	private List<int[]>		pasos = new ArrayList<>();
	private int				hechos;
	
	private UndoAction		undoAction;
	private RedoAction		redoAction;
	
///////////////////////////////////////////// colores repartidos por celdas ///////////////////////////////////////////
	
	private static final Color GRIS1 = new Color(0x00F0F0F0);
	private static final Color GRIS2 = new Color(0x00E0E0E0);
	private static final Color GRIS3 = new Color(0x00B0B0B0);

//////////////////////////////////////////////////////////// I/O ///////////////////////////////////////////////////////

	public GUI(Sudoku s)
	{
		this.sudoku = s;
		congelados = new boolean[9][9];

		// Every cell that is nonzero at start is frozen, and input on it is ignored from then on.
		for (int x = 0; x < 9; ++x)
		for (int y = 0; y < 9; ++y)
			congelados[x][y] = s.getValor(x, y) > 0;
		
		JFrame jf = new JFrame(TITULO);
		jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		Container container = jf.getContentPane();

		setPreferredSize(new Dimension(ANCHO, ALTO));
		container.add(this, BorderLayout.CENTER);
		
		// The panel must be focusable or the key listener gets no events.
		setFocusable(true);
		requestFocusInWindow();
		addKeyListener(new MyKeyListener());
		addMouseListener(new MyMouseListener());
		
		JToolBar toolBar = new JToolBar();
		toolBar.setFloatable(false);
		undoAction = new UndoAction();
		redoAction = new RedoAction();
		toolBar.add(undoAction);
		toolBar.add(redoAction);
		container.add(toolBar, BorderLayout.SOUTH);
		
		jf.pack();
		jf.setVisible(true);
		repaint();
	}
	
	private void setValor(int valor)
	{
		// Frozen cells silently ignore all input, including clearing.
		if (congelados[cursorX][cursorY])
			return;
		
		// Sudoku.setValor restores the old value when the move repeats a digit, so on failure the
		// board is unchanged and only the message appears.
		int anterior = sudoku.getValor(cursorX, cursorY);
		if (sudoku.setValor(cursorX, cursorY, valor))
		{
			// un paso nuevo descarta los que se podían rehacer
			pasos.subList(hechos, pasos.size()).clear();
			pasos.add(new int[] { cursorX, cursorY, anterior, valor });
			++hechos;
			actualizaPasos();
			repaint();
		}
		else
		{
			// Printed as tablero[row][column], the order Sudoku stores the board in.
			String message = String.format("mal: tablero[%d][%d] = %d", cursorY, cursorX, valor);
			JOptionPane.showMessageDialog(null, message, TITULO, JOptionPane.PLAIN_MESSAGE);
		}
	}

/////////////////////////////////////////////////////// pintado ////////////////////////////////////////////////////////
	
	public void paint(Graphics g) { update(g); }

	public void update(Graphics g)
	{
        // The font is built once, on the first paint, from the name of the Graphics' default font
        // at size 18.
        if (myFont == null)
		{
			myFont = new Font(g.getFont().getName(), Font.PLAIN, 18);
        }
        
        // pinta todo blanco
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, getWidth(), getHeight());

/////////////////////////////////////////////// pinta las líneas finas ///////////////////////////////////////////////
		
		g.setColor(Color.LIGHT_GRAY);
		// Ten lines, 0 through 9, bound nine cells.
		for (int i = 0; i <= 9; ++i)
		{
			// pinta las horizontales y las verticales
			g.drawLine(nwx + i*CELDA, nwy, i*CELDA + nwx, TABLERO + nwy);
			g.drawLine(nwx, i*CELDA + nwy, TABLERO + nwx, i*CELDA + nwy);
		}
        
///////////////////////////////////////////// pinta las líneas gruesas ///////////////////////////////////////////////
		
		g.setColor(Color.BLACK);

		// le da grosor al borde exterior
		g.drawLine(nwx-1, nwy-1, nwx-1, nwy + TABLERO+1);
		g.drawLine(nwx + TABLERO+1, nwy-1, nwx + TABLERO+1, nwy + TABLERO+1);
		g.drawLine(nwx-1, nwy-1, nwx + TABLERO+1, nwy-1);
		g.drawLine(nwx-1, nwy + TABLERO+1, nwx + TABLERO+1, nwy + TABLERO+1);
		
		// Lines 0, 3, 6 and 9 are drawn again in black over the gray to mark the 3x3 boxes.
		for (int i = 0; i <= 9; i += 3)
		{
			// pinta las horizontales y las verticales
			g.drawLine(nwx + i*CELDA, nwy, i*CELDA + nwx, TABLERO + nwy);
			g.drawLine(nwx, i*CELDA + nwy, TABLERO + nwx, i*CELDA + nwy);
		}
		
//////////////////////////////////////////////////// pinta las celdas ////////////////////////////////////////////////

		for (int x = 0; x < 9; ++x)
		for (int y = 0; y < 9; ++y)
			pintaCelda(g, x, y);
	}

	private void pintaCelda(Graphics g, int x, int y)
	{
		Color color;
		
		// The box test compares thirds. Cursor (4,7) and cell (5,6) share a box because 4/3 = 5/3
		// = 1 and 7/3 = 6/3 = 2.
		if (cursorX == x && cursorY == y)
			// la celda más oscura
			color = GRIS3;
		else if (cursorX == x || cursorY == y || (cursorX/3 == x/3 && cursorY/3 == y/3))
			// fila, columna o cuadrado que está emparentado con el cursor
			color = GRIS2;
		else
			// las que no
			color = GRIS1;

		g.setColor(color);
		// Offset by one and shrunk to CELDA-1 so the fill stays inside the grid lines. Cell 0
		// covers pixels 11 to 39, between the lines at 10 and 40.
		g.fillRect(nwx + x*CELDA+1, nwy + y*CELDA+1, CELDA-1, CELDA-1);
		
		// vx, vy is the cell's top-left pixel. The digit's baseline goes 23 pixels down and 11
		// across inside the 30-pixel cell.
		int vx = nwx + x*CELDA;
		int vy = nwy + y*CELDA;

		// Given digits are red and player digits blue.
		if (congelados[x][y])
			color = Color.RED;
		else
			color = Color.BLUE;

		// digito
		pintaDigito(g, vx+11, vy+23, sudoku.getValor(x, y), color);
	}
	
	private void pintaDigito(Graphics g, int x, int y, int digit, Color fontColor)
	{
		// Zero means empty and draws nothing.
		if (digit != 0)
		{
			g.setColor(fontColor);
			g.setFont(myFont);
			g.drawString(String.valueOf(digit), x, y);
		}
	}
	
///////////////////////////////////////////////////// acciones //////////////////////////////////////////////////////

	private class UndoAction extends AbstractAction
	{
		UndoAction()
		{
			super("paso atrás");
			// Disabled while there is no step to take back.
			setEnabled(false);
		}
		@Override public void actionPerformed(ActionEvent ae)
		{
			int[] paso = pasos.get(--hechos);
			sudoku.setValor(paso[0], paso[1], paso[2]);
			actualizaPasos();
			repaint();
		}
	}

	private class RedoAction extends AbstractAction
	{
		RedoAction()
		{
			super("paso adelante");
			setEnabled(false);
		}
		@Override public void actionPerformed(ActionEvent ae)
		{
			int[] paso = pasos.get(hechos++);
			sudoku.setValor(paso[0], paso[1], paso[3]);
			actualizaPasos();
			repaint();
		}
	}
	
	private void actualizaPasos()
	{
		undoAction.setEnabled(hechos > 0);
		redoAction.setEnabled(hechos < pasos.size());
	}
	
	/////////////////////////////////////////////////// listeners ///////////////////////////////////////////////////////

	private class MyKeyListener implements KeyListener
	{
		public void keyReleased(KeyEvent e) { }
		public void keyTyped(KeyEvent e) { }
		
		public void keyPressed(KeyEvent e)
		{
			// Two separate switches run on every key press: one on the key code for clearing and
			// arrows, one on the typed character for digits.
			switch (e.getKeyCode())
			{
			// Each of these keys clears the cell, the same as typing 0.
			case KeyEvent.VK_CLEAR:
			case KeyEvent.VK_DELETE:
			case KeyEvent.VK_BACK_SPACE:
			case KeyEvent.VK_SPACE:
				setValor(0);
				break;
			
			// The cursor is clamped to 0..8, and the panel repaints only when the cursor moves.
			case KeyEvent.VK_LEFT:
				if (cursorX > 0)
				{
					--cursorX;
					repaint();
				}
				break;
				
			case KeyEvent.VK_RIGHT:
				if (cursorX < 9-1)
				{
					++cursorX;
					repaint();
				}
				break;
				
			case KeyEvent.VK_UP:
				if (cursorY > 0)
				{
					--cursorY;
					repaint();
				}
				break;
				
			case KeyEvent.VK_DOWN:
				if (cursorY < 9-1)
				{
					++cursorY;
					repaint();
				}
				break;
			}
			
			switch (e.getKeyChar())
			{
			// '0' also clears, because the board treats 0 as empty.
			case '0':
			case '1':
			case '2':
			case '3':
			case '4':
			case '5':
			case '6':
			case '7':
			case '8':
			case '9':
				setValor(e.getKeyChar() - '0');
				break;
			}
		}
	}
	
	private class MyMouseListener implements MouseListener
	{
		public void mouseClicked(MouseEvent e)
		{
			// Clicking takes keyboard focus back so that arrows and digits reach this panel.
			requestFocusInWindow();

			// This is needed because integer division truncates toward zero. A click at x = 5
			// would give (5-10)/30 = 0 and select column 0.
			if (e.getX() < nwx || e.getY() < nwy)
				return;
			
			int nx = (e.getX() - MARGEN) / CELDA;
			int ny = (e.getY() - MARGEN) / CELDA;

			// Clicks right of or below the board are ignored. For example, x = 280 gives
			// (280-10)/30 = 9.
			if (nx < 0 || nx >= 9 || ny < 0 || ny >= 9)
				return;
			
			cursorX = nx;
			cursorY = ny;
		
			repaint();
		}

		public void mouseEntered(MouseEvent e) { }
		public void mouseExited(MouseEvent e) { }
		public void mousePressed(MouseEvent e) { }
		public void mouseReleased(MouseEvent e) { }
	}
	
//////////////////////////////////////////////////// también es el main ////////////////////////////////////////////

	/** el tablero de TestSudoku, que tiene una sola solución */
	static final int[][] JUEGO =
	{
//x		0	1	2	3	4	5	6	7	8			y	
		{  0,  0,  0,  0,  3,  0,  4,  1,  0 },	// 0	
		{  0,  2,  0,  0,  0,  1,  0,  0,  9 },	// 1	
		{  0,  6,  0,  5,  0,  0,  0,  7,  2 },	// 2	
		{  0,  8,  6,  4,  0,  7,  3,  0,  0 },	// 3	
		{  0,  0,  0,  0,  5,  0,  0,  8,  1 },	// 4	
		{  3,  0,  5,  0,  0,  6,  0,  0,  0 },	// 5	
		{  5,  4,  0,  3,  0,  0,  0,  0,  0 },	// 6	
		{  0,  9,  8,  0,  0,  2,  0,  0,  0 },	// 7	
		{  2,  0,  7,  6,  8,  0,  0,  0,  0 },	// 8
	};

	public static void main(String[] args)
	{
		Sudoku sudoku = new Sudoku(JUEGO);
		SwingUtilities.invokeLater(() -> new GUI(sudoku));
	}

}
